/*
 * Guide-dialog callback for the AI style screen: pressing the guide's action tells the activity to
 * close the style guide, and dismissing the dialog does nothing.
 */
package app.ai.loading;

import zaltavik.ui.GuideDialogHelper;

import velrotix.whatsappstickers.personalstickersforwhatsapp.main.activity.AIStyleActivity;

public final class AIStyleGuideDismissListener implements GuideDialogHelper.GuideActionListener {
    public final AIStyleActivity activity;

    public AIStyleGuideDismissListener(AIStyleActivity aIStyleActivity) {
        this.activity = aIStyleActivity;
    }

    @Override // zaltavik.ui.GuideDialogHelper.GuideActionListener
    public final void onAction() {
        int i = AIStyleActivity.INITIAL_INDEX;
        this.activity.closeStyleGuide();
    }

    /**
     * Dismissal leaves the activity and the guide state untouched.
     */
    @Override // zaltavik.ui.GuideDialogHelper.GuideActionListener
    public final void onDismiss() {
    }
}

/*
 * A toggle header that switches its label text and its container's visibility and rotation between
 * expanded and collapsed modes. setChecked flips the mode. While collapsed, updateView picks the
 * selected or unselected text, and onStateChanged maps load states to texts, visibility and arrow
 * rotation. In expanded mode both leave the label and container alone.
 */
package ui.expandtoggle;

import app.enums.Access;
import app.enums.LoadState;
import app.icon.ToggleBase;

import refresh.RefreshKernel;
import refresh.Toggleable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ExpandToggle extends ToggleBase<ExpandToggle> implements Toggleable {
    public String collapsedText;
    public String expandedText;
    public String idleText;
    public String pendingText;
    public String selectedText;
    public String unselectedText;
    /**
     * True while checked; it suppresses the state-driven text and visibility changes.
     */
    public boolean expanded;
    public String completeText;

    public ExpandToggle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean setChecked(boolean checked) {
        // Returns true in every case; setting the current value again changes nothing on screen.
        if (this.expanded == checked) {
            return true;
        } else {
            this.expanded = checked;
            View container = this.container;
            if (checked) {
                this.label.setText(this.expandedText);
                container.setVisibility(View.GONE);
            } else {
                this.label.setText(this.collapsedText);
                container.setVisibility(View.VISIBLE);
            }

            return true;
        }
    }

    @Override
    public final int updateView(RefreshKernel kernel, boolean paramBoolean) {
        super.updateView(kernel, paramBoolean);
        if (!this.expanded) {
            this.label.setText(paramBoolean ? this.selectedText : this.unselectedText);
        }

        // Expanded mode reports 0 instead of resultCode.
        return !this.expanded ? this.resultCode : 0;
    }

    @Override
    public final void onStateChanged(RefreshKernel kernel, LoadState oldState, LoadState newState) {
        View container = this.container;
        if (!this.expanded) {
            // Switches on the enum ordinal, so reordering LoadState constants changes which branch
            // runs. Ordinal 0 also makes the container visible, while 2 adds nothing; 6, 10, 11
            // and 12 return early, and any other ordinal leaves the view unchanged.
            switch (newState.ordinal()) {
                case 0 -> container.setVisibility(View.VISIBLE);
                case 2 -> {
                }
                case 6 -> {
                    this.label.setText(this.pendingText);
                    container.animate().rotation(0);
                    return;
                }
                case 10, 12 -> {
                    container.setVisibility(View.GONE);
                    this.label.setText(this.idleText);
                    return;
                }
                case 11 -> {
                    this.label.setText(this.completeText);
                    container.setVisibility(View.GONE);
                    return;
                }
                default -> {
                    return;
                }
            }

            // states 0 and 2 show the collapsed text with the arrow turned
            this.label.setText(this.collapsedText);
            container.animate().rotation(180);
        }
    }

    @Deprecated
    @Override
    public void setPrimaryColors(int... paramArrayOfInt) {
        // Colors are passed on only when access is LOCKED; otherwise the call is ignored.
        if (this.access == Access.LOCKED) {
            super.setPrimaryColors(paramArrayOfInt);
        }

    }
}

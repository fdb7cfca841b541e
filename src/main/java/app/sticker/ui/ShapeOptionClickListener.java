/*
 * Handles a tap on one shape tile by marking it selected in the owning fragment's list and passing
 * its PathState to the cutout editor view.
 */
package app.sticker.ui;

import app.shape.Holder;

import app.cutout.CutoutFragment;

import android.view.View;

import app.drawing.PathState;

import velrotix.whatsappstickers.personalstickersforwhatsapp.edit.widget.CutoutEditorView;

public final class ShapeOptionClickListener implements View.OnClickListener {
    public final ShapeListAdapter adapter;
    public final PathState shapeModel;
    public final int position;

    public ShapeOptionClickListener(ShapeListAdapter adapter, PathState shapeModel, int position) {
        this.adapter = adapter;
        this.shapeModel = shapeModel;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ShapeListAdapter.Listener listener = adapter.listener;
        if (listener != null) {
            // The listener must be a Holder whose owner is a CutoutFragment, otherwise either cast
            // fails.
            final CutoutFragment fragment = (CutoutFragment) ((Holder) listener).owner;
            ShapeListAdapter shapeAdapter = fragment.shapeListAdapter;
            if (shapeAdapter != null) {
                // Negative positions are clamped to 0, and a full refresh redraws every tile's
                // background for the new selection.
                shapeAdapter.selectedPosition = position < 0 ? 0 : position;
                shapeAdapter.notifyDataSetChanged();
            }
            CutoutEditorView cutoutEditorView = fragment.cutoutEditorView;
            if (cutoutEditorView != null) {
                cutoutEditorView.setShapeModel(shapeModel);
            }
        }
    }
}

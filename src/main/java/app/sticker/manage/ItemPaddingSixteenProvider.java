/*
 * Kotlin zero-argument lambda that converts 16 dp to pixels with the fragment's current context on
 * each invoke.
 */
package app.sticker.manage;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.image.DisplayUtils;

public final class ItemPaddingSixteenProvider extends Lambda implements Function0 {
    public final AlignStyleFragment adapter;

    public ItemPaddingSixteenProvider(AlignStyleFragment adapter) {
        // super(0) declares the lambda's arity: invoke takes no arguments.
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        return DisplayUtils.dpToPx(adapter.getContext(), 16.0f);
    }
}

/*
 * Clones a TextItem, adds the clone to the shared ItemHolder list and returns it. Any other
 * argument type throws IllegalArgumentException. The shared copyTextItem instance is what the
 * sticker copy path uses.
 */
package app.tallemex;

import app.imageedit.item.ItemHolder;
import app.imageedit.item.TextItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StickerCloneFunction extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Arity 1 is passed to Lambda for this one-argument function.
     */
    public static final StickerCloneFunction copyTextItem = new StickerCloneFunction(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof TextItem)) {
            throw new IllegalArgumentException("not support for " + it + " type ");
        }
        TextItem textItem = ((TextItem) it).clone();
        Intrinsics.checkNotNullExpressionValue(textItem, "clone(...)");
        // Each call adds one item to the shared list, so every clone is tracked with the other
        // items.
        ItemHolder.getInstance().items.add(textItem);
        return textItem;
    }

    public StickerCloneFunction(int i) {
        super(i);
    }
}

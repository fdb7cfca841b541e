/*
 * Item creator for CategoriesTag cells: it passes the Number second argument, the model and the
 * constant 2131558569 to BindingItem.create and returns the result.
 */
package app.tenor;

import listitems.BindingItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CategorySetupGridCreator extends Lambda implements Function2 {
    public CategorySetupGridCreator(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return BindingItem.create((Number) p2, p1, "", 2131558569);
    }
}

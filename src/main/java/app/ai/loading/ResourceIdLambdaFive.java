package app.ai.loading;

import listitems.BindingItem;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Supplies the item layout resource for a list type
public final class ResourceIdLambdaFive
    extends Lambda
    implements Function2
{
    @Override
    public final Object invoke(Object v1, Object v2) {
        return BindingItem.create((Number) v2, v1, "", 2131558558);
    }

    public ResourceIdLambdaFive(int i) {
        super(i);
    }
}

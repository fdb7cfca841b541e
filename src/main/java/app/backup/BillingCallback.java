package app.backup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import n6.y_2;

/**
 * One class implements three callbacks. Target's type depends on which callback runs, and each
 * method casts it accordingly.
 */
public final class BillingCallback implements com.android.billingclient.api.n_2, k2.b_2.a_2, y_2.a_2 {
    public final Object target;

    public BillingCallback(Object obj) {
        this.target = obj;
    }

    /**
     * Target is a SubscriptionDialog. Only a result whose a is 0 is handled, and any other result
     * is ignored.
     */
    @Override
    public void a(com.android.billingclient.api.g_2 result, ArrayList arrayList) {
        SubscriptionDialog subscriptionDialog = (SubscriptionDialog) this.target;
        Intrinsics.checkNotNullParameter(subscriptionDialog, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.a == 0) {
            Iterator it = arrayList.iterator();
            com.android.billingclient.api.m_2 product;
            while (true) {
                if (it.hasNext()) {
                    product = (com.android.billingclient.api.m_2) it.next();
                    // The first product whose c equals "vip" wins. With no match, nothing is
                    // applied.
                    if (Intrinsics.areEqual(product.c, "vip")) {
                        break;
                    }
                } else {
                    product = null;
                    break;
                }
            }
            if (product != null) {
                subscriptionDialog.applyProductDetails(product);
            }
        }
    }

    /**
     * Target is an n6.t_2. It is passed to n6.u_2.c.b before the listener receives the response.
     */
    @Override
    public void b(Object obj, n6.t_2.a_2 response) {
        n4.g_2 listener = (n4.g_2) obj;
        n6.t_2 source = (n6.t_2) this.target;
        source.getClass();
        n6.u_2.c.b(source);
        listener.onSuccess(response);
    }

    /**
     * Target is an i2.t_2. Each element from b.E() is passed to c.a with 1.
     */
    @Override
    public Object execute() {
        i2.t_2 initializer = (i2.t_2) this.target;
        for (c2.t_2 context : initializer.b.E()) {
            initializer.c.a(context, 1);
        }
        return null;
    }
}

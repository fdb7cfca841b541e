/*
 * Callback taking a Boolean: when the value is true it posts a TabHomeFragment built from the
 * owning HomeFragment with argument 1 to the main thread, when false it does nothing, and either
 * way it returns Unit.
 */
package app.fragment;

import zaltavik.ui.AppUtils;

import home.TabHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final HomeFragment owner;

    public ConfirmResultHandler(HomeFragment owner) {
        super(1);
        this.owner = owner;
    }

    public Object invoke(Object value) {
        if (((Boolean) value).booleanValue()) {
            AppUtils.runOnMainThread(new TabHomeFragment(this.owner, 1));
        }
        return Unit.INSTANCE;
    }
}

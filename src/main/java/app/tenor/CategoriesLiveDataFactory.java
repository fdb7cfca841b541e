/*
 * Supplies a fresh MutableLiveData per call. SearchViewModel passes the INSTANCE to a lazy
 * property, so the categories LiveData is created only when first read.
 */
package app.tenor;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CategoriesLiveDataFactory extends Lambda implements Function0 {
    public static final CategoriesLiveDataFactory INSTANCE = new CategoriesLiveDataFactory(0);

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public CategoriesLiveDataFactory(int i) {
        super(i);
    }
}

/*
 * Supplies a fresh MutableLiveData per call. It is used through SearchViewModel's lazy
 * featuredLiveData, so that LiveData is created on first access.
 */
package app.tenor;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FeaturedLiveDataFactory extends Lambda implements Function0 {
    public static final FeaturedLiveDataFactory INSTANCE = new FeaturedLiveDataFactory(0);

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public FeaturedLiveDataFactory(int i) {
        super(i);
    }
}

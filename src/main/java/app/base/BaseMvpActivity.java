/*
 * Base activity that creates a presenter, points the presenter back at the activity, and inflates
 * the view binding named in the subclass's type arguments through reflection. onCreate does all of
 * this before it calls the superclass. So when getLayoutId() returns 0, the binding root is
 * already the content view, and a binding that could not be built is passed to onBindingMissing
 * rather than raising an error. The presenter gets resume from onResume and release from
 * onDestroy.
 */
package app.base;

import base.BaseActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvpActivity<B extends ViewBinding, T extends BasePresenter<?>> extends BaseActivity {
    public T presenter;
    public B binding;

    public abstract T createPresenter();

    public final void init() {
        try {
            // Only the direct generic superclass is read. A class that extends a subclass of this
            // one sees a plain Class here, so binding stays null.
            Type genericSuperclass = getClass().getGenericSuperclass();
            if (genericSuperclass instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
                Type[] types = parameterizedType.getActualTypeArguments();
                for (Type type : types) {
                    Log.e("BaseMvpActivity", "type = " + type);
                    // The cast throws for a type argument that is not a plain Class, and the catch
                    // below leaves binding null. If several arguments are binding types, the last
                    // one inflated wins.
                    if (ViewBinding.class.isAssignableFrom((Class<?>) type) && type != ViewBinding.class) {//获取泛型中的ViewBding对象
                        Class clz = (Class) type;//获取Class对象
                        Method method = clz.getDeclaredMethod("inflate", LayoutInflater.class);
                        // Calls the generated static inflate(LayoutInflater), so the receiver
                        // passed to invoke is null.
                        binding = (B) method.invoke(null, getLayoutInflater());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        ((BasePresenter) presenter).view = this;
        getIntent();
        presenter.handleSavedState(savedInstanceState);
        init();
        // A subclass that returns a nonzero layout id keeps the binding but does not get it set as
        // content here.
        if (getLayoutId() == 0 && binding != null) {
            setContentView(binding.getRoot());
        }
        if (binding == null) {
            onBindingMissing();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 如果需要子类中不使用binding，可以重写此方法
     */
    public void onBindingMissing() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}

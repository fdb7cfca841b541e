/*
 * Base dialog fragment that pairs a presenter with a view binding found by reflection. onCreate
 * stores the host activity and application context, creates the presenter and points its view at
 * this fragment. onCreateView then inflates the binding type taken from the subclass's type
 * arguments and returns its root. The presenter gets resume on each onResume and release when the
 * view is destroyed. Most lifecycle overrides are final and only add logging.
 */
package app.base;

import app.sticker.home.ConfirmDialogFragment;

import base.BaseDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import velrotix.whatsappstickers.personalstickersforwhatsapp.base.StickerApplication;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvpFragment<T extends BasePresenter<?>, B extends ViewBinding> extends BaseDialogFragment {

    public T presenter;
    public B binding;

    /**
     * Set in onCreate by a cast, which throws ClassCastException if the host is not an
     * AppCompatActivity.
     */
    public AppCompatActivity activity;
    public Context context;

    /**
     * Its callback is cleared in onDestroyView so the dialog no longer calls back into this
     * fragment.
     */
    public ConfirmDialogFragment loadingDialog;

    public abstract T createPresenter();

    public final String getTagName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Log.e(getTagName(), "onAttach");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (AppCompatActivity) getActivity();
        context = StickerApplication.getAppContext();
        presenter = createPresenter();
        ((BasePresenter) presenter).view = this;
        presenter.handleSavedState(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Type mSuperclass = getClass().getGenericSuperclass();
        Class<?> mClass = getClass();
        try {
            // Walks up from the runtime class until it finds a parameterized superclass. For B
            // extends A, where A extends BaseMvpFragment<P, AB>, B's superclass A is a plain
            // Class, so the loop moves to A and reads BaseMvpFragment<P, AB>.
            while (!(mSuperclass instanceof ParameterizedType)) {
                mClass = mClass.getSuperclass();
                if (mClass == null) {
                    break;
                }
                mSuperclass = mClass.getGenericSuperclass();
            }
            if (mSuperclass instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) mSuperclass).getActualTypeArguments();
                for (Type type : types) {
                    // Arguments that are not binding types, such as the presenter, are skipped. A
                    // type argument that is not a plain Class makes the cast throw, and that ends
                    // in the exception handling below.
                    if (ViewBinding.class.isAssignableFrom((Class<?>) type) && type != ViewBinding.class) {//获取泛型中的ViewBding对象
                        Class clz = (Class) type;//获取Class对象
                        Method m = clz.getDeclaredMethod("inflate", LayoutInflater.class);
                        // The one-argument inflate does not receive container, so the root is
                        // inflated without a parent.
                        binding = (B) m.invoke(null, inflater);//此处调用了binding的初始化方法
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(getTagName(), "mBinding-Exception: " + e);
            Log.e(getTagName(), "e.getLocalizedMessage(): " + e.getLocalizedMessage());
        }
        // Any failure in the lookup or the inflate reaches this point as a crash rather than a
        // null view being returned.
        if (binding == null) {
            throw new RuntimeException("init error");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(getTagName(), "onViewCreated---savedInstanceState : " + savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(getTagName(), "onStart");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e(getTagName(), "onResume");
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e(getTagName(), "onPause");
    }

    @Override
    public final void onStop() {
        super.onStop();
        Log.e(getTagName(), "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(getTagName(), "onDestroyView");
        if (presenter != null) {
            presenter.release();
        }
        if (loadingDialog != null) {
            loadingDialog.callback = null;
        }
    }
}

/*
 * Holds direct references to the views of the activity_pro layout so callers reach each child
 * without searching the tree again. Either inflate builds the tree from R.layout.activity_pro,
 * optionally adds it to a parent and passes the root to bind, or a caller hands bind a root it
 * already has. bind looks up 24 children by ID in a fixed order through
 * AdBlockChecker.findChildViewById, and builds the binding only when every lookup returns a view;
 * otherwise it throws, naming the first ID not found. All fields are final and set once by the
 * private constructor, so a binding stays tied to the tree it was made from.
 */
package velrotix.whatsappstickers.personalstickersforwhatsapp.databinding;

import util.AdBlockChecker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/**
 * Instances come only from bind or inflate, since the constructor is private; every public field
 * is non-null because bind never constructs the object while any lookup is null.
 */
public final class ActivityProBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts its argument to that type;
     * callers read it through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed LottieAnimationView, so the layout must declare this ID on that class or a subclass,
     * or the cast in bind fails with ClassCastException.
     */
    public final LottieAnimationView animationView;

    public final FrameLayout btnBuy;

    public final LinearLayout clMonth;

    public final LinearLayout clYear;

    public final LinearLayout clYearTrial;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivProZaltaVik;

    public final AppCompatImageView ivProNoAd;

    public final AppCompatImageView ivProText;

    public final LottieAnimationView lavBuy;

    public final Space spaceStatusBar;

    public final TextView tvBuyDesc;

    public final TextView tvMonthPrice;

    public final TextView tvMonthTitle;

    public final TextView tvRestore;

    public final TextView tvSaveDiscount;

    public final TextView tvTerm;

    public final TextView tvTip;

    public final TextView tvTitle;

    public final TextView tvYearPrice;

    public final TextView tvYearTitle;

    public final TextView tvYearTrialDesc;

    public final TextView tvYearTrialTitle;

    /**
     * Declared as a plain View, so bind stores it without a cast and any view class with this ID
     * is accepted.
     */
    public final View vTopFg;

    /**
     * Stores each argument as is, in the same order as the field declarations; bind passes only
     * non-null views, so no checks are repeated here.
     */
    private ActivityProBinding(ConstraintLayout rootView, LottieAnimationView animationView, FrameLayout btnBuy, LinearLayout clMonth, LinearLayout clYear, LinearLayout clYearTrial, AppCompatImageView ivBack, AppCompatImageView ivProZaltaVik, AppCompatImageView ivProNoAd, AppCompatImageView ivProText, LottieAnimationView lavBuy, Space spaceStatusBar, TextView tvBuyDesc, TextView tvMonthPrice, TextView tvMonthTitle, TextView tvRestore, TextView tvSaveDiscount, TextView tvTerm, TextView tvTip, TextView tvTitle, TextView tvYearPrice, TextView tvYearTitle, TextView tvYearTrialDesc, TextView tvYearTrialTitle, View vTopFg) {
        this.rootView=rootView;
        this.animationView=animationView;
        this.btnBuy=btnBuy;
        this.clMonth=clMonth;
        this.clYear=clYear;
        this.clYearTrial=clYearTrial;
        this.ivBack=ivBack;
        this.ivProZaltaVik=ivProZaltaVik;
        this.ivProNoAd=ivProNoAd;
        this.ivProText=ivProText;
        this.lavBuy=lavBuy;
        this.spaceStatusBar=spaceStatusBar;
        this.tvBuyDesc=tvBuyDesc;
        this.tvMonthPrice=tvMonthPrice;
        this.tvMonthTitle=tvMonthTitle;
        this.tvRestore=tvRestore;
        this.tvSaveDiscount=tvSaveDiscount;
        this.tvTerm=tvTerm;
        this.tvTip=tvTip;
        this.tvTitle=tvTitle;
        this.tvYearPrice=tvYearPrice;
        this.tvYearTitle=tvYearTitle;
        this.tvYearTrialDesc=tvYearTrialDesc;
        this.tvYearTrialTitle=tvYearTrialTitle;
        this.vTopFg=vTopFg;
    }

    /**
     * Walks the required IDs one by one, each nested level running only if the previous lookup
     * returned non-null, and falls through to the throw at the end as soon as one fails. The local
     * id always holds the ID being sought, so the message names exactly the first missing view: if
     * animationView through clMonth are found but clYear is not, id was set to R.id.clYear just
     * before that lookup and the exception reports its resource name. A view found with the wrong
     * class fails its cast with ClassCastException instead.
     */
    public static ActivityProBinding bind(View rootView) {
        // Starts at the first ID so that a failure on the very first lookup still names the right
        // view.
        int id=R.id.animationView;
        LottieAnimationView animationView=(LottieAnimationView)AdBlockChecker.findChildViewById(R.id.animationView, rootView);
        if(animationView!=null) {
            // Assigned before the lookup, not after, so a null result leaves id pointing at this
            // view; swapping the two steps would make the message name the previous, successfully
            // found view.
            id=R.id.btnBuy;
            FrameLayout btnBuy=(FrameLayout)AdBlockChecker.findChildViewById(R.id.btnBuy, rootView);
            if(btnBuy!=null) {
                id=R.id.clMonth;
                LinearLayout clMonth=(LinearLayout)AdBlockChecker.findChildViewById(R.id.clMonth, rootView);
                if(clMonth!=null) {
                    id=R.id.clYear;
                    LinearLayout clYear=(LinearLayout)AdBlockChecker.findChildViewById(R.id.clYear, rootView);
                    if(clYear!=null) {
                        id=R.id.clYearTrial;
                        LinearLayout clYearTrial=(LinearLayout)AdBlockChecker.findChildViewById(R.id.clYearTrial, rootView);
                        if(clYearTrial!=null) {
                            id=R.id.ivBack;
                            AppCompatImageView ivBack=(AppCompatImageView)AdBlockChecker.findChildViewById(R.id.ivBack, rootView);
                            if(ivBack!=null) {
                                id=R.id.ivProZaltaVik;
                                AppCompatImageView ivProZaltaVik=(AppCompatImageView)AdBlockChecker.findChildViewById(R.id.ivProZaltaVik, rootView);
                                if(ivProZaltaVik!=null) {
                                    id=R.id.ivProNoAd;
                                    AppCompatImageView ivProNoAd=(AppCompatImageView)AdBlockChecker.findChildViewById(R.id.ivProNoAd, rootView);
                                    if(ivProNoAd!=null) {
                                        id=R.id.ivProText;
                                        AppCompatImageView ivProText=(AppCompatImageView)AdBlockChecker.findChildViewById(R.id.ivProText, rootView);
                                        if(ivProText!=null) {
                                            id=R.id.lavBuy;
                                            LottieAnimationView lavBuy=(LottieAnimationView)AdBlockChecker.findChildViewById(R.id.lavBuy, rootView);
                                            if(lavBuy!=null) {
                                                id=R.id.spaceStatusBar;
                                                // Space draws nothing, yet it is still required
                                                // here, so removing it from the layout makes bind
                                                // throw.
                                                Space spaceStatusBar=(Space)AdBlockChecker.findChildViewById(R.id.spaceStatusBar, rootView);
                                                if(spaceStatusBar!=null) {
                                                    id=R.id.tvBuyDesc;
                                                    TextView tvBuyDesc=(TextView)AdBlockChecker.findChildViewById(R.id.tvBuyDesc, rootView);
                                                    if(tvBuyDesc!=null) {
                                                        id=R.id.tvMonthPrice;
                                                        TextView tvMonthPrice=(TextView)AdBlockChecker.findChildViewById(R.id.tvMonthPrice, rootView);
                                                        if(tvMonthPrice!=null) {
                                                            id=R.id.tvMonthTitle;
                                                            TextView tvMonthTitle=(TextView)AdBlockChecker.findChildViewById(R.id.tvMonthTitle, rootView);
                                                            if(tvMonthTitle!=null) {
                                                                id=R.id.tvRestore;
                                                                TextView tvRestore=(TextView)AdBlockChecker.findChildViewById(R.id.tvRestore, rootView);
                                                                if(tvRestore!=null) {
                                                                    id=R.id.tvSaveDiscount;
                                                                    TextView tvSaveDiscount=(TextView)AdBlockChecker.findChildViewById(R.id.tvSaveDiscount, rootView);
                                                                    if(tvSaveDiscount!=null) {
                                                                        id=R.id.tvTerm;
                                                                        TextView tvTerm=(TextView)AdBlockChecker.findChildViewById(R.id.tvTerm, rootView);
                                                                        if(tvTerm!=null) {
                                                                            id=R.id.tvTip;
                                                                            TextView tvTip=(TextView)AdBlockChecker.findChildViewById(R.id.tvTip, rootView);
                                                                            if(tvTip!=null) {
                                                                                id=R.id.tvTitle;
                                                                                TextView tvTitle=(TextView)AdBlockChecker.findChildViewById(R.id.tvTitle, rootView);
                                                                                if(tvTitle!=null) {
                                                                                    id=R.id.tvYearPrice;
                                                                                    TextView tvYearPrice=(TextView)AdBlockChecker.findChildViewById(R.id.tvYearPrice, rootView);
                                                                                    if(tvYearPrice!=null) {
                                                                                        id=R.id.tvYearTitle;
                                                                                        TextView tvYearTitle=(TextView)AdBlockChecker.findChildViewById(R.id.tvYearTitle, rootView);
                                                                                        if(tvYearTitle!=null) {
                                                                                            id=R.id.tvYearTrialDesc;
                                                                                            TextView tvYearTrialDesc=(TextView)AdBlockChecker.findChildViewById(R.id.tvYearTrialDesc, rootView);
                                                                                            if(tvYearTrialDesc!=null) {
                                                                                                id=R.id.tvYearTrialTitle;
                                                                                                TextView tvYearTrialTitle=(TextView)AdBlockChecker.findChildViewById(R.id.tvYearTrialTitle, rootView);
                                                                                                if(tvYearTrialTitle!=null) {
                                                                                                    id=R.id.vTopFg;
                                                                                                    // No cast here since the field type is View.
                                                                                                    View vTopFg=AdBlockChecker.findChildViewById(R.id.vTopFg, rootView);
                                                                                                    if(vTopFg!=null) {
                                                                                                        // The root cast happens only here, after all 24
                                                                                                        // children are found, so a root that is not a
                                                                                                        // ConstraintLayout fails with ClassCastException
                                                                                                        // rather than the missing-view message.
                                                                                                        return new ActivityProBinding((ConstraintLayout)rootView, animationView, btnBuy, clMonth, clYear, clYearTrial, ivBack, ivProZaltaVik, ivProNoAd, ivProText, lavBuy, spaceStatusBar, tvBuyDesc, tvMonthPrice, tvMonthTitle, tvRestore, tvSaveDiscount, tvTerm, tvTip, tvTitle, tvYearPrice, tvYearTitle, tvYearTrialDesc, tvYearTrialTitle, vTopFg);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full package:type/entry name, so the message ends in something like :id/clYear.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so attributes on the root that need parent LayoutParams are not
     * applied; the three-argument form is needed when the eventual parent is known.
     */
    public static ActivityProBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and adds the root itself, so a given parent still shapes
     * the root's LayoutParams even when attachToParent is false. parent must be non-null whenever
     * attachToParent is true, since addView is called on it.
     */
    public static ActivityProBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pro, parent, false);
        if(attachToParent) {
            // The root is added before bind runs, so if bind then throws, the view stays in parent
            // and no binding is returned.
            parent.addView(root);
        }
        // bind gets the inflated root itself, not the parent, because the lookups and the
        // ConstraintLayout cast expect the layout's own root.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

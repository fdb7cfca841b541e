/*
 * Wraps one BillingClient, built with pending one-time purchases enabled and a delegate purchase
 * listener. Work goes through runWhenReady, which runs a task at once when the client is ready.
 * Otherwise the task is queued in pendingTasks and a connection is started. When setup succeeds,
 * the state listener drains the queue in FIFO order and then schedules a purchase-history task.
 * The class also acknowledges completed purchases and builds purchase-flow parameters for a
 * product and offer token.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class BillingManager {
	public final Context context;
	public final HashMap<String, String> extras = new HashMap<>();
	/** The products the store last described, by product id. */
	public final HashMap<String, ProductDetails> productDetailsMap = new HashMap<>();

	public PurchaseCallback purchaseCallback;
	/**
	 * Shared between connectThen and the setup callback, and always guarded by its own monitor.
	 */
	public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

	/**
	 * Holds the FreeTrialListener passed to the constructor; may be null.
	 */
	public final PurchaseHistoryResponseListener purchaseListener;

	public final BillingClient mBillingClient;

	/**
	 * A new instance is created for each startConnection call, so every attempt reports back
	 * separately.
	 */
	private final class BillingManagerListener implements BillingClientStateListener {
		@Override
		public final void onBillingSetupFinished(@NonNull BillingResult billingResult) {
			Intrinsics.checkNotNullParameter(billingResult, "billingResult");
			Context appContext = context;
			BillingUtils.logBillingError(billingResult);

			// Only code 0 drains the queue; after a failed setup the tasks stay queued until a
			// later connection succeeds.
			if (billingResult.getResponseCode() == 0) {
				synchronized (pendingTasks) {
					// Tasks run while the lock is held. A task that calls connectThen on the same
					// thread re-enters the monitor and appends to this queue, so this loop runs
					// that task too.
					while (!pendingTasks.isEmpty()) {
						pendingTasks.removeFirst().run();
					}
				}

				// Because setup just succeeded, isReady is normally true and this task runs
				// inline.
				runWhenReady(new PurchaseHistoryTask(BillingManager.this));
			}
		}
		 
		@Override
		public void onBillingServiceDisconnected() {
		}
	}

	/**
	 * Either listener may be null; the context is reduced to the application context, so no
	 * activity is kept here.
	 */
	public BillingManager(@NonNull Context context, @Nullable AppPurchaseListener purchasesUpdatedListener, @Nullable FreeTrialListener freeTrialListener) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context.getApplicationContext();
		this.purchaseListener = freeTrialListener;
		
		// 购买状态变化监听器
		PurchaseUpdateDelegate delegate = new PurchaseUpdateDelegate(this, purchasesUpdatedListener);

		BillingClient.Builder newBuilder = BillingClient.newBuilder(this.context);
		newBuilder.setListener(delegate);
		
		// Pending one-time purchases arrive with state PENDING and are skipped by the handlers in
		// this package.
		newBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
		BillingClient client = newBuilder.build();

		this.mBillingClient = client;
		
		// 连接 BillingClient
		connectThen(new MultiTask(this, 0));
		runWhenReady(new QuerySubsTask(this));
	}

	/**
	 * 确认尚未确认的已购买商品
	 */
	public final void handlePurchases(@Nullable List<? extends Purchase> list) {
		if (list != null) {
			for (Purchase purchase : list) {
				int state = purchase.getPurchaseState() != Purchase.PurchaseState.PENDING ? 1 : 2;
				Intrinsics.checkNotNullParameter("Purchase state, " + state, "msg");

				if (state == 1 && !purchase.isAcknowledged()) {
					String token = purchase.getPurchaseToken();
					if (token == null) {
						// A null token throws, which also stops acknowledging the rest of the
						// list.
						throw new IllegalArgumentException("Purchase token must be set");
					} else {
						AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
						runWhenReady(new AcknowledgeTask(0, BillingManager.this, params));
					}
				}
			}
		}
	}

	/**
	 * 接続済みなら即実行し、未接続なら接続後に実行する
	 */
	public final void runWhenReady(@NonNull Runnable task) {
		// When ready, the task runs synchronously on the caller's thread.
		if (mBillingClient.isReady()) {
			task.run();
		} else {
			connectThen(task);
		}
	}

	/**
	 * 商品の購入フローを開始する
	 */
	public final void launchPurchaseFlow(@NonNull final Activity activity, @NonNull final ProductDetails details, @NonNull final String offerToken) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(details, "details");
		Intrinsics.checkNotNullParameter(offerToken, "offerToken");

		List<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
		// An empty token is accepted only for non-"subs" products, whose params are built without
		// an offer. For "subs" the error is logged and recorded to Crashlytics, and no flow is
		// launched.
		if (TextUtils.isEmpty(offerToken)) {
			if (Intrinsics.areEqual("subs", details.getProductType())) {
				Log.e("BillingManager", "offerToken is null");
				try {
					RuntimeException throwable = new RuntimeException("offerToken is null");
					FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
					instance.recordException(throwable);
				} catch (Throwable th) {
					th.printStackTrace();
				}
				return;
			} else {
				BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
				builder.setProductDetails(details);
				list.add(builder.build());
			}
		} else {
			BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
			builder.setProductDetails(details);
			builder.setOfferToken(offerToken);
			list.add(builder.build());
		}
		
		// The queued launcher holds the activity only weakly, so a waiting connection does not
		// keep it alive.
		WeakReference<Activity> weakReference = new WeakReference<>(activity);
		runWhenReady(new BillingFlowLauncher(weakReference, (ArrayList) list, BillingManager.this));
	}

	/**
	 * タスクをキューに追加し、接続を開始する
	 */
	public final void connectThen(final Runnable runnable) {
		// The task is queued before the connection starts, so a setup callback arriving quickly
		// still finds it.
		synchronized (pendingTasks) {
			pendingTasks.add(runnable);
		}
		if (mBillingClient == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
			throw null;
		} else {
			BillingManager.BillingManagerListener billingManagerListener = new BillingManagerListener();
			// Every call starts a new connection attempt, even if one is already in progress.
			mBillingClient.startConnection(billingManagerListener);
		}
	}

	/**
	 * Receives a billing response code and the purchases; ProPurchaseCallback implements it.
	 */
	public interface PurchaseCallback {
		void onResult(int resultCode, List<? extends Purchase> purchases);
	}
}

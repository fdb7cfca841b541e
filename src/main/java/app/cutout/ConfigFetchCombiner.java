package app.cutout;

import config.CombineFunction;
import config.ConfigFetcher;
import events.ListenerQueue;
import playback.Listener;
import reactive.Consumer;
import result.ConfigResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * function holds a Function1, a ConfigFetcher or a ConfigResult depending on the role in use. A
 * mismatched role throws ClassCastException.
 */
public final class ConfigFetchCombiner implements Consumer, Continuation, ListenerQueue.Callback {
    public final Object function;

    public ConfigFetchCombiner(Object function) {
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        Function1 function1 = (Function1) this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public Task combineConfigTasks(Object obj) {
        Void ignored = (Void) obj;
        ConfigFetcher configFetcher = (ConfigFetcher) this.function;
        Task primaryFetch = configFetcher.primaryConfig.fetch();
        Task secondaryFetch = configFetcher.secondaryConfig.fetch();
        return Tasks.whenAllSuccess(primaryFetch, secondaryFetch).continueWith(configFetcher.executor, new CombineFunction(configFetcher, primaryFetch, secondaryFetch));
    }

    @Override
    public void invoke(Object obj) {
        ((Listener) obj).onResult((ConfigResult) this.function);
    }

    public ConfigFetchCombiner(Listener.Info info, ConfigResult result) {
        this.function = result;
    }
}

package app;

import android.app.Application;

/**
 * The Application base that StickerApplication extends; its onCreate runs in every process.
 */
public class BaseApplication extends Application {
}

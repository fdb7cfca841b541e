package work;

/** Work the crop controller runs off the main thread. */
public interface CropJob extends Runnable {
}

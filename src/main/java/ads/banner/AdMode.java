package ads.banner;

/**
 * The full-screen ad kinds; the ordinal is the message that requests one.
 */
public enum AdMode {
    Full1,
    OnlyH,
    OnlyH2,
    Reward
}

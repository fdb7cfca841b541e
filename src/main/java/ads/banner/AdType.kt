package ads.banner

/** The banner slots; a slot's ordinal is its refresh message. */
enum class AdType {
    Banner1
}

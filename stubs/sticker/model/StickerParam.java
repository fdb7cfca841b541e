// Stand-in for the GL video renderer the animated-sticker screens draw through, which can't be had
// here: it keeps the values it is given and hands each texture on unchanged; it draws nothing.
package sticker.model;

/** What a sticker filter draws. */
public class StickerParam {
}

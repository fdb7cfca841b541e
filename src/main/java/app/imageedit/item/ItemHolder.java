/*
 * Keeps one shared, ordered list of sticker items for the editor, together with the index of the
 * selected one. Each item's selected flag and selectedIndex are changed together by selectItem,
 * resetSelection and clearItems, and clearItems also recycles every item before emptying the list.
 */
package app.imageedit.item;

import app.image.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemHolder {
    public static ItemHolder instance;
    public final ArrayList<StickerItem> items = new ArrayList<>();
    public int selectedIndex = -1;

    /**
     * Creates the shared holder lazily under a class lock, checking again inside the lock so two
     * threads cannot both create one.
     */
    public static ItemHolder getInstance() {
        if (instance == null) {
            synchronized (ItemHolder.class) {
                if (instance == null) {
                    instance = new ItemHolder();
                    Logger.d("ItemHolder", "getInstance");
                }
            }
        }
        return instance;
    }

    public void clearItems(){
        Logger.d("ItemHolder", "clearItems");
        Iterator it = items.iterator();
        while(it.hasNext()){
            StickerItem objt = (StickerItem)it.next();
            objt.recycle();
        }
        items.clear();
        selectedIndex = -1;
    }

    public void resetSelection() {
        selectedIndex = -1;
        Iterator it = this.items.iterator();
        while(it.hasNext()) {
            StickerItem objt = (StickerItem)it.next();
            objt.selected = false;
        }
    }

    /**
     * Assumes position 0 holds an ImageItem, so any other item type there fails the cast. Returns
     * null for an empty list.
     */
    public ImageItem getFirstImageItem() {
        if (items != null && items.size() > 0) {
            return (ImageItem)items.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns null for any negative index or one at or past the end of the list, so an index left
     * stale after removals yields no item.
     */
    public StickerItem getSelectedItem(){
        if (selectedIndex < 0 && items.size() > 0){
            return null;
        }
        if (selectedIndex == -1){
            return null;
        }else if (selectedIndex >= 0 && selectedIndex < items.size()){
            return (StickerItem) items.get(selectedIndex);
        }
        return null;
    }

    public boolean hasSelection(){
        return selectedIndex != -1 && getSelectedItem() != null;
    }

    /**
     * Marks only the given instance, matched by identity, as selected and clears the rest; an item
     * not in the list deselects everything but leaves selectedIndex as it was.
     */
    public void selectItem(StickerItem newSelectedItem) {
        Iterator i = items.iterator();
        while (i.hasNext()) {
            StickerItem item = (StickerItem)i.next();
            if (item == newSelectedItem) {
                item.selected = true;
                selectedIndex = items.indexOf (item);
            } else {
                item.selected = false;
            }
        }
    }
}

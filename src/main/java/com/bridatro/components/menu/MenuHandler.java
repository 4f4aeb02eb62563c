/*
 * The item store is built once in the constructor, so getItems stays empty unless the menu renders
 * as grid and is resortable. Saved state is a string that ByteCodec decodes into bytes; these are
 * unmarshalled into a Parcel and read back as a Store. Fresh state wraps each MenuItem of the
 * first section in a RemovableMenuItem, which extends the MenuItem parcel layout with a trailing
 * removable int.
 */
package com.bridatro.components.menu;

import android.content.Context;
import android.os.Parcel;
import android.preference.PreferenceManager;

import com.bridatro.data.core.Store;
import com.bridatro.http.ByteCodec;

import java.io.IOException;

/**
 * Loads a menu by name. For resortable grid menus the items are restored from the
 * default shared preferences, or taken from the menu's first section when nothing
 * has been saved yet.
 */
public final class MenuHandler
{
    private Store items;
    private String menuName;
    private String preferencePrefix;
    public MenuHandler(Context context, String menuName, String preferencePrefix) {
        this.menuName = menuName;
        this.preferencePrefix = preferencePrefix;
        MenuLoader menuLoader = MenuLoader.load(menuName, context);
        Menu menu = menuLoader.getMenu();
        items = new Store();
        // The render type must be non-null, since equals is called on it.
        if(menu.getRenderType().equals("grid") && menu.isResortable())
            restoreItems(context, menu);
    }
    
    private void restoreItems(Context context, Menu menu) {
        // For example, prefix "user" and menu name "main" give the key "user_main".
        String preferenceKey = preferencePrefix + "_" + menuName;
        String savedItems = PreferenceManager.getDefaultSharedPreferences(context).getString(preferenceKey, "");
        if(savedItems.equals("")) {
            Store store = ((MenuSection)menu.getStore().getFirst()).getStore();
            items.clear();
            for(int i = 0; i < store.size(); i++) {
                MenuHandler.RemovableMenuItem removableMenuItem = new MenuHandler.RemovableMenuItem((MenuItem)store.get(i));
                items.add(removableMenuItem);
            }

        } else {
            byte bytes[] = savedItems.getBytes();
            try {
                // If decoding throws, the trace is printed and the raw string bytes are
                // unmarshalled instead.
                bytes = ByteCodec.decode(bytes);
            } catch(IOException ioexception) {
                ioexception.printStackTrace();
            }
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // Unmarshalling leaves the position at the end, so it is reset before reading.
            parcel.setDataPosition(0);
            // The class loader must be able to resolve Store and the item classes written into the
            // parcel.
            items = (Store)parcel.readValue(Store.class.getClassLoader());
            parcel.recycle();
        }
    }

    public final Store getItems() {
        return items;
    }

    /**
     * A MenuItem with an extra removable flag that survives parcelling.
     */
    public static class RemovableMenuItem extends MenuItem
    {

        public static final Creator CREATOR = new RemovableMenuItemCreator();
        private boolean removable;

        protected RemovableMenuItem(Parcel parcel)
        {
            super(parcel);
            // Read after the inherited fields, matching writeToParcel, which writes it last.
            removable = parcel.readInt() == 1;
        }

        /**
         * Copies all five MenuItem properties; every new wrapper starts out removable.
         */
        public RemovableMenuItem(MenuItem menuItem)
        {
            removable = true;
            setName(menuItem.getName());
            setCaption(menuItem.getCaption());
            setImageName(menuItem.getImageName());
            setDeletable(menuItem.isDeletable());
            setAction(menuItem.getAction());
        }

        public final boolean isRemovable()
        {
            return removable;
        }

        public final void toggleRemovable()
        {
            // Each call flips the flag, so two calls restore the original value.
            removable = !removable;
        }

        public void writeToParcel(Parcel parcel, int i)
        {
            super.writeToParcel(parcel, i);
            parcel.writeInt(removable ? 1 : 0);
        }
    }

}

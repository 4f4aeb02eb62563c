/*
 * Mutable ordered list of models that is itself a Container and travels through a Parcel as a
 * count followed by each model. filter copies matching references into a new store and leaves this
 * one unchanged.
 */
package com.bridatro.data.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Ordered list of models.
 */
public class Store implements Container, Parcelable {
	private final ArrayList<Model> items = new ArrayList<Model>();

	public Store() {
	}

	public void add(Model aModel) { items.add(aModel); }

	public Model get(int anIndex) { return items.get(anIndex); }

	public int size() { return items.size(); }

	public void clear() { items.clear(); }

	/**
	 * Returns null on an empty store instead of throwing; DataLoader uses this to deliver null for
	 * an empty parse result.
	 */
	public Model getFirst() { return items.isEmpty() ? null : items.get(0); }

	/**
	 * @return the live list of items
	 */
	public ArrayList getItems() { return items; }

	public Store filter(Filter aFilter) {
		Store store = new Store();
		for (Model item : items)
			if (aFilter.matches(item))
				store.add(item);
		return store;
	}

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The count must come first: createFromParcel reads it and then exactly that many
		// parcelables, e.g. 2 followed by two models.
		dest.writeInt(items.size());
		for (Model item : items)
			dest.writeParcelable(item, flags);
	}

	public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
		public Store createFromParcel(Parcel in) {
			Store store = new Store();
			// Models are loaded with Store's class loader, so their classes must be reachable from
			// it; a count of 0 or less gives an empty store.
			for (int i = in.readInt(); i > 0; i--)
				store.add((Model) in.readParcelable(Store.class.getClassLoader()));
			return store;
		}

		public Store[] newArray(int size) { return new Store[size]; }
	};
}

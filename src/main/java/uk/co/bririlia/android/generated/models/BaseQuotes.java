/*
 * Holds a count and a Store of quote entries. Only the count is flattened to a Parcel, so a
 * rebuilt instance gets a new Store from the no-arg constructor instead of the original entries.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.core.Container;
import com.bridatro.data.core.Model;
import com.bridatro.data.core.Store;
import com.bridatro.data.property.Property;

public class BaseQuotes extends Model {
	
	private Store store;
	private Property count = new Property();
	
	@Override
	public final String describe() 
	{
		return "count: " + ((Integer) this.count.get()).intValue() + "\n";
	}

	public final void setCount(int count) {
		this.count.set(count);
	}
	
	public final void setStore(Container store) {
		// The cast means passing any Container that is not a Store throws ClassCastException.
		this.store = (Store) store;
	}

	public final Store getStore() {
		return this.store;
	}

	public BaseQuotes() 
	{
		this.store = new Store();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeInt(this.count.get() == null ? 0 : (Integer) this.count.get());
	}
	
	protected BaseQuotes(Parcel in) 
	{
		this();
		this.count.set(in.readInt());
	}
}

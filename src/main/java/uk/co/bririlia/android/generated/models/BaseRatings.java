/*
 * Holds a rating count, three int averages and a Store of rating entries. Only the four ints are
 * flattened to a Parcel, in the order count, vehicle, service, punctuality, and the Parcel
 * constructor reads them back in that order. The Store is not written, so a rebuilt instance
 * starts with the new Store made by the no-arg constructor.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.core.Container;
import com.bridatro.data.core.Model;
import com.bridatro.data.core.Store;
import com.bridatro.data.property.Property;

public class BaseRatings extends Model {
	
	private Store store;
	private Property count = new Property();
	private Property vehicleAvg = new Property();
	private Property serviceAvg = new Property();
	private Property punctualityAvg = new Property();
	
	@Override
	public final String describe() 
	{
		// count is read directly and unboxed because there is no count getter. A null count, like
		// a null average read through its getter, throws NullPointerException here.
		String str = "count: " + ((Integer) this.count.get()).intValue() + "\n";
		str = str + "vehicleAvg: " + getVehicleAvg() + "\n";
		str = str + "serviceAvg: " + getServiceAvg() + "\n";
		str = str + "punctualityAvg: " + getPunctualityAvg() + "\n";
		return str;
	}

	public final void setCount(int count) {
		this.count.set(count);
	}
	
	public final void setStore(Container store) {
		// The cast means any Container that is not a Store throws ClassCastException.
		this.store = (Store) store;
	}

	public final Store getStore() {
		return this.store;
	}

	public final int getVehicleAvg() {
		return (Integer) this.vehicleAvg.get();
	}
	public final void setVehicleAvg(int vehicleAvg) {
		this.vehicleAvg.set(vehicleAvg);
	}	
	
	public final int getServiceAvg() {
		return (Integer) this.serviceAvg.get();
	}
	public final void setServiceAvg(int serviceAvg) {
		this.serviceAvg.set(serviceAvg);
	}	
	
	public final int getPunctualityAvg() {
		return (Integer) this.punctualityAvg.get();
	}
	public final void setPunctualityAvg(int punctualityAvg) {
		this.punctualityAvg.set(punctualityAvg);
	}	
	

	public BaseRatings() 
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
		// Each null int is written as 0. For example, a ratings object given only setCount(3)
		// unparcels with all three averages equal to 0.
		dest.writeInt(this.count.get() == null ? 0 : (Integer) this.count.get());
		dest.writeInt(this.vehicleAvg.get() == null ? 0 : (Integer) this.vehicleAvg.get());
		dest.writeInt(this.serviceAvg.get() == null ? 0 : (Integer) this.serviceAvg.get());
		dest.writeInt(this.punctualityAvg.get() == null ? 0 : (Integer) this.punctualityAvg.get());
	}
	
	protected BaseRatings(Parcel in) 
	{
		this();
		this.count.set(in.readInt());
		this.vehicleAvg.set(in.readInt());
		this.serviceAvg.set(in.readInt());
		this.punctualityAvg.set(in.readInt());
	}
}

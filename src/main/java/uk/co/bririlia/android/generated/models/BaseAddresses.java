/*
 * Carries a count and a Store for a collection of addresses, but only the count is flattened into
 * a Parcel and shown by describe. A parcel-restored instance therefore keeps the Store made by the
 * field initializer, not the one set before writing.
 */
package uk.co.bririlia.android.generated.models;

import android.os.Parcel;

import com.bridatro.data.property.Property;
import com.bridatro.data.core.Model;
import com.bridatro.data.core.Store;
import com.bridatro.data.core.Container;

public class BaseAddresses extends Model {
    private Store store = new Store();
    private Property count = new Property();

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseAddresses() {
    }

    protected BaseAddresses(Parcel parcel) {
        this();
        this.count.set(Integer.valueOf(parcel.readInt()));
    }

    @Override
    public final String describe() {
        return "count: " + ((Integer) this.count.get()).intValue() + "\n";
    }

    public final void setCount(int count) {
        this.count.set(Integer.valueOf(count));
    }

    public final void setStore(Container container) {
        // Casts the given Container, so passing any other Container type throws
        // ClassCastException.
        this.store = (Store) container;
    }

    public final Store getStore() {
        return this.store;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.count.get() == null ? 0 : ((Integer) this.count.get()).intValue());
    }
}

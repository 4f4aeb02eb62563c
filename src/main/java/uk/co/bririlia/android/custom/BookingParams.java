/*
 * Extends the generated booking parameters with free-form entries: addParams copies pairs into a
 * private map, and toMap lays them over the base map, so an extra key matching a base key wins.
 */
package uk.co.bririlia.android.custom;

import java.util.HashMap;
import java.util.Set;

import uk.co.bririlia.android.generated.params.BookingNewParams;

public class BookingParams extends BookingNewParams {
	private HashMap extraParams;
	
	
	public BookingParams(){
		
		extraParams = new HashMap();
	}
	
	
	/**
	 * A null map throws NullPointerException; a key added twice keeps its latest value.
	 */
	public final void addParams(HashMap params){
		Set keys = params.keySet();
		for(Object key : keys){
			extraParams.put(key, params.get(key));
		}
	}
	
	@Override 
	public final HashMap toMap(){
		HashMap data = super.toMap();
		
		Set keys = extraParams.keySet();
		for(Object key : keys){
			data.put(key, extraParams.get(key));
		}
		
		return data;
		
	}
	
}

package uk.co.bririlia.android.util;

/**
 * This class stores the configuration of the API server
 * 
 */
public final class ApiEndpoints {

	/**
	 * Variable to store current URL
	 */
	private static String baseUrl;

	/**
	 * Get address URL
	 * 
	 * @return String address message URL
	 */
	public static String getAddressUrl() {
		// baseUrl stays null until setDemoMode runs. Until then, concatenation gives URLs starting
		// with "null".
		return baseUrl + "address/";
	}

	/**
	 * Set up the endpoint according to demo status
	 * 
	 * @param demoMode
	 */
	public static void setDemoMode(boolean demoMode) {
		// Every base ends in "/", so the getters append path segments without a leading slash.
		if (demoMode) {
			baseUrl = "http://api.demo.taxi-booking.example/";
		} else {
			baseUrl = "https://api.taxi-booking.example/";
		}
	}

	/**
	 * Get booking URL
	 * 
	 * @return String booking message URL
	 */
	public static String getBookingUrl() {
		return baseUrl + "booking/";
	}

	/**
	 * Get rating URL
	 * 
	 * @return String rating message URL
	 */
	public static String getRatingUrl() {
		return baseUrl + "rating/";
	}

	/**
	 * Get payment URL
	 * 
	 * @return String payment message URL
	 */
	public static String getPaymentUrl() {
		return baseUrl + "payment/";
	}

	/**
	 * Get user URL
	 * 
	 * @return String user message URL
	 */
	public static String getUserUrl() {
		return baseUrl + "user/";
	}
}

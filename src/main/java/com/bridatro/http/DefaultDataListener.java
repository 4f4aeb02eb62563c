/*
 * Empty DataListener implementation, passed by HttpRequest to its shared DataRepository.
 */
package com.bridatro.http;

import com.bridatro.data.core.DataListener;

final class DefaultDataListener implements DataListener {
	
}

// Stand-in for TouchListView's drop listener: told the positions an item was dragged from and dropped at.
package com.commonsware.cwac.tlv;

public interface e {
	void a(int from, int to);
}

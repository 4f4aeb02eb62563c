/*
 * Tags each entry so the helper knows which subclass to cast it to.
 */
package com.bridatro.ui;

public enum MenuEntryType 
{
	ICON, TEXT, MENU;
}

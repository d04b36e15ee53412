/*
 * Static state shared across screens: the gender flags and the entered name.
 */
package com.ralbetia.bloodgroup;

public class Global_Data {

	public static boolean ismale = false;
	public static boolean isfemale = false;

	public static String person_name;

}

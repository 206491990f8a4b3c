/*
 * Holds the title, subtitle and each side's placeholder image and label for the capture screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.useraccount.realnameauthentication;

public class ShootingOtherDocumentsVisualData {
	public String title;
	public String subtitle;

	public int frontImageResId;
	public String frontLabel;

	public int backImageResId;
	public String backLabel;
}

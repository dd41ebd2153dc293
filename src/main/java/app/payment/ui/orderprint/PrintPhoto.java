/*
 * Serializable pair of a photo's image source, which is loaded directly, and an optional thumbnail
 * key that is downloaded instead when it is not empty.
 */
package app.payment.ui.orderprint;

import java.io.Serializable;

public class PrintPhoto implements Serializable {
	public String imageSource;
	public String thumbnailKey;

	public PrintPhoto(String imageSource, String thumbnailKey) {
		this.imageSource = imageSource;
		this.thumbnailKey = thumbnailKey;
	}

	public String getImageSource() {
		return imageSource;
	}
}

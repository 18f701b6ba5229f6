package star.starcad2;

import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.locale.Localizer;
import star.locale.annotation.StarField;

/**
 * Each constant's int value is its serialized form: LOCAL is 0 and REMOTE is 1.
 */
public enum StarCadUpdateMode implements Localizable, SerializableEnum {

	/**
	 * Local
	 */
	@StarField("Local")
	LOCAL(0),

	/**
	 * Remote
	 */
	@StarField("Remote")
	REMOTE(1);

	/**
	 * Value of this item.
	 */
	private final int value;

	/**
	 * Presentation name for this item.
	 */
	private final String presentationName;

	/**
	 * Constructor
	 *
	 * @param value Value of this item.
	 */
	StarCadUpdateMode(int value) {
		this.value = value;
		// The display text is looked up by the constant's name, which matches its StarField entry.
		presentationName = Localizer.getField(name());
	}

	/**
	 * Returns the value.
	 *
	 * @return the value
	 */
	public int getValue() { return value; }

	/**
	 * Returns the presentationName.
	 *
	 * @return the presentationName
	 */
	public String getPresentationName() { return presentationName; }
}

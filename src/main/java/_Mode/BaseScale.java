package _Mode;

/**
 * The scales whose seven modes Mode caches; getMode reads the list kept under each one.
 */
public enum BaseScale
{
	MAJOR,
	MELODIC_MINOR,
	HARMONIC_MINOR
}

package haxe.root;

/**
 * An object saved as JSON text under a type code; IDeserializationHelper.helpMake builds it back
 * from the two.
 */
public interface ISerializable extends haxe.lang.IHxObject
{
	java.lang.String toJSON();
	
	java.lang.String getCode();
	
}

/*
 * Rebuilds a saved object from its type code and its JSON text.
 */
package haxe.root;

public interface IDeserializationHelper extends haxe.lang.IHxObject
{
	haxe.root.ISerializable helpMake(java.lang.String code, java.lang.String json);
	
}

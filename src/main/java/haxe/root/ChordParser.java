/*
 * Turns a chord progression string into a list of ChordThing objects, each built from a running
 * key and mode. parse walks the string left to right: parseSeparator peels off a leading '|', ','
 * or '&', then the next token goes to parseMode for '!', to parseTranspose for '>' or '<', or to
 * parseItem and interpretItem for a chord. Mode and transpose tokens change the fields and return
 * the rest of the input, so they affect only chords that come after them. The overrides at the end
 * let the Haxe runtime read, write and call the fields and methods by name.
 */
package haxe.root;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;

public class ChordParser extends HxObject {
	
	/**
	 * Running key offset. Each ChordThing takes its value at the moment it is built, and
	 * parseTranspose adds to it or subtracts from it.
	 */
	public int key;
	/**
	 * Current scale for new chords. parseMode replaces it, and interpretItem and parseBracket
	 * compare it by reference with == against the Mode getters.
	 */
	public Mode mode;
	
	public ChordParser(EmptyObject empty) {
		
	}
	
	public ChordParser(int key, Mode mode) {
		__hx_ctor__ChordParser(this, key, mode);
	}
	
	protected static void __hx_ctor__ChordParser(ChordParser __hx_this, int key, Mode mode) {
		__hx_this.key = key;
		__hx_this.mode = mode;
	}
	
	/**
	 * Splits off one leading separator character. With input ',4' the result is (',', '4'); with
	 * '4' it is (null, '4'), so a missing separator is not an error and the input comes back
	 * whole.
	 */
	public Tuple2<String, String> parseSeparator(String input) {
		Array<String> separators = new Array<String>(new String[]{"|", ",", "&"});
		if (input.length() > 0 && separators.indexOf(StringExt.charAt(input, 0),null) != -1) {
			return new Tuple2<String, String>(StringExt.charAt(input, 0), StringExt.substr(input, 1, null));
		}
		return new Tuple2<String, String>(null, input);
	}
	
	/**
	 * Reads up to the next ',' or '|' (not '&'), trims the token, and shifts key by the signed
	 * number after its first character. For '>2,1' with key 0, key becomes 2 and ',1' is returned
	 * for parse to continue with.
	 */
	public String parseTranspose(String input) {		
		StringBuf transposeBuf = new StringBuf();
		while (input.length() > 0 && new Array<String>(new String[]{",", "|"}).indexOf(StringExt.charAt(input, 0),null) == -1) {
			transposeBuf.add(StringExt.charAt(input, 0));
			input = StringExt.substr(input, 1, null);
		}
		
		String transpose = transposeBuf.toString().trim();
		// Support both > and < for transpose
		if (!haxe.lang.Runtime.valEq(StringExt.charAt(transpose, 0), ">") && !haxe.lang.Runtime.valEq(StringExt.charAt(transpose, 0), "<")) {
			throw (RuntimeException) haxe.Exception.thrown("Expected '>' or '<' at the start of '" + transpose + "'");
		}
		
		Object degrees = Std.parseInt(StringExt.substr(transpose, 1, null));
		
		// Runtime.plus is used here because degrees is the boxed Object returned by Std.parseInt.
		if (haxe.lang.Runtime.valEq(StringExt.charAt(transpose, 0), ">")) {
			this.key = haxe.lang.Runtime.toInt(haxe.lang.Runtime.plus(this.key, degrees));
		} else {
			// For <, we subtract degrees from key
			this.key -= haxe.lang.Runtime.toInt(degrees);
		}
		
		return input;
	}
	
	/**
	 * Collects one chord token up to the next separator or transpose sign and returns (trimmed
	 * token, rest). Between '(' and ')' no character stops the scan, so '7(5!2)' stays whole. Only
	 * one flag is kept, so the first ')' ends bracket mode even inside nested brackets.
	 */
	public Tuple2<String, String> parseItem(String input) {
		
		StringBuf toparseBuf = new StringBuf();
		boolean insideBrackets = false;
		
		while (input.length() > 0 && (insideBrackets || new Array<String>(new String[]{",", "|", "&", ">", "<"}).indexOf(StringExt.charAt(input, 0),null) == -1)) {
			String character = StringExt.charAt(input, 0);
			
			if (haxe.lang.Runtime.valEq(character, "(")) {
				insideBrackets = true;
			} else if (haxe.lang.Runtime.valEq(character, ")")) {
				insideBrackets = false;
			}
			
			toparseBuf.add(character);
			input = StringExt.substr(input, 1, null);
		}
		
		return new Tuple2<String, String>(toparseBuf.toString().trim(), input);
	}
	
	/**
	 * Compares the one-character string at each index with substr, so only a single-character
	 * substr can ever match; 'iii' with 'i' gives 3.
	 */
	public int countOccurrences(String str, String substr) {
		int count = 0;
		int i = 0;
		int len = str.length();
		while (i < len) {
			
			if (haxe.lang.Runtime.valEq(StringExt.charAt(str, i++), substr)) {
				++count;
			}
		}
		return count;
	}
	
	/**
	 * Expects 'E(content)' with an optional numeric extension E before '('. Content with '!' is
	 * 'steps!n': a chord on degree steps whose mode becomes the nth mode of the current scale.
	 * Otherwise content is 'a/b', so '7(5/2)' builds degree 2, calls set_as_secondary(5) and adds
	 * a seventh. Only extensions 7 and 9 change the chord; any other number is parsed and then
	 * ignored.
	 */
	public ChordThing parseBracket(String parser) {
		
		Array<String> parts = StringExt.split(parser, "(");
		int steps = 0;
		Object extension = null;
		Object modeOrDegree = null;
		if (parts.__get(0).length() > 0) {
			extension = Std.parseInt(parts.__get(0));
		}
		// Drops the last character of the part after '(', which is expected to be the closing ')'.
		String content = StringExt.substr(parts.__get(1), 0, (parts.__get(1).length() - 1));
		boolean isModal = (StringExt.indexOf(content, "!", null) != -1);
		
		Array<String> newParts;
		ChordThing result;
		Mode modedMode;
		if (isModal) {
			newParts = StringExt.split(content, "!");
			steps = haxe.lang.Runtime.toInt(Std.parseInt(newParts.__get(0)));
			modeOrDegree = Std.parseInt(newParts.__get(1));
			
			result = new ChordThing(this.key, this.mode, steps, null);
			
			// Only these four scales have numbered modes; any other current mode throws.
			if (this.mode == Mode.getMajorMode()) {
				modedMode = Mode.constructNthMajorMode(haxe.lang.Runtime.toInt(modeOrDegree));
			} else if (this.mode == Mode.getHarmonicMinorMode()) {
				modedMode = Mode.constructNthHarmonicMinorMode(haxe.lang.Runtime.toInt(modeOrDegree));
			} else if (this.mode == Mode.getMelodicMinorMode()) {
				modedMode = Mode.constructNthMelodicMinorMode(haxe.lang.Runtime.toInt(modeOrDegree));
			} else if (this.mode == Mode.getMinorMode()) {
				modedMode = Mode.constructNthMinorMode(haxe.lang.Runtime.toInt(modeOrDegree));
			} else {
				throw (RuntimeException) haxe.Exception.thrown("Cannot get nth mode of unknown scale");
			}
			
			result.set_mode(modedMode);
			
			if (!haxe.lang.Runtime.eq(extension, null)) {
				if (haxe.lang.Runtime.eq(extension, 7)) {
					result.seventh();
				} else if (haxe.lang.Runtime.eq(extension, 9)) {
					result.ninth();
				}
			}
			
			return result;
		} else {
			newParts = StringExt.split(content, "/");
			steps = haxe.lang.Runtime.toInt(Std.parseInt(newParts.__get(0)));
			modeOrDegree = Std.parseInt(newParts.__get(1));
			
			result = new ChordThing(this.key, this.mode, haxe.lang.Runtime.toInt(modeOrDegree), null);
			result.set_as_secondary(steps);
			
			if (!haxe.lang.Runtime.eq(extension, null)) {
				if (haxe.lang.Runtime.eq(extension, 7)) {
					result.seventh();
				} else if (haxe.lang.Runtime.eq(extension, 9)) {
					result.ninth();
				}
			}
			
			return result;
		}
	}
	
	/**
	 * Decodes one chord token. A leading '-' swaps a major current mode for minor and any other
	 * mode for major. Each 'i' adds one inversion step and is stripped, so '-72ii' becomes a
	 * degree-2 seventh in the alternate mode with inversion 2. Bracketed tokens go to parseBracket
	 * and ignore the '-' prefix.
	 */
	public ChordThing interpretItem(String item) {
		boolean isAltMode = false;
		
		if (haxe.lang.Runtime.valEq(StringExt.charAt(item, 0), "-")) {
			isAltMode = true;
			item = StringExt.substr(item, 1, null);
		}
		
		int inversion = 0;
		if (StringExt.indexOf(item, "i", null) != -1) {
			inversion = countOccurrences(item, "i");
			item = StringExt.split(item, "i").join("");
		}
		
		if (StringExt.indexOf(item, "(", null) != -1 && StringExt.indexOf(item, ")", null) != -1) {
			ChordThing ct = parseBracket(item);
			ct.set_inversion(inversion);
			return ct;
		}
		
		// The tens digit picks the chord type and the units digit the degree: 1-7 plain, 61-67
		// sixth, 71-77 seventh, 91-97 ninth. Values such as 8 or 68 throw.
		Object n = Std.parseInt(item);
		ChordThing ret;
		Mode alternateMode = (isAltMode ? (this.mode == Mode.getMajorMode() ? Mode.getMinorMode() : Mode.getMajorMode()) : this.mode);
		if (1 <= haxe.lang.Runtime.toInt(n) && haxe.lang.Runtime.toInt(n) <= 7) {
			ret = new ChordThing(this.key, alternateMode, haxe.lang.Runtime.toInt(n), null);
		} else if (61 <= haxe.lang.Runtime.toInt(n) && haxe.lang.Runtime.toInt(n) <= 67) {
			ret = new ChordThing(this.key, alternateMode, haxe.lang.Runtime.toInt(n) - 60, null).sixth();
		} else if (71 <= haxe.lang.Runtime.toInt(n) && haxe.lang.Runtime.toInt(n) <= 77) {
			ret = new ChordThing(this.key, alternateMode, haxe.lang.Runtime.toInt(n) - 70, null).seventh();
		} else if (91 <= haxe.lang.Runtime.toInt(n) && haxe.lang.Runtime.toInt(n) <= 97) {
			ret = new ChordThing(this.key, alternateMode, haxe.lang.Runtime.toInt(n) - 90, null).ninth();
		} else {
			throw (RuntimeException) haxe.Exception.thrown("Unexpected item value: " + item);
		}
		
		ret.set_inversion(inversion);
		return ret;
	}
	
	/**
	 * Reads up to the next ',' or '|'; the token's first character is the '!' that parse matched.
	 * The second character picks the scale: '!M' major, '!m' minor, '!mm' melodic minor, '!hm'
	 * harmonic minor. '!h' alone and any other letter throw, and characters past the third are not
	 * checked, so '!Mx' still means major.
	 */
	public String parseMode(String input) {
		StringBuf modeBuf = new StringBuf();
		while (input.length() > 0 && new Array<String>(new String[]{",", "|"}).indexOf(StringExt.charAt(input, 0),null) == -1) {
			modeBuf.add(StringExt.charAt(input, 0));
			input = StringExt.substr(input, 1, null);
		}
		
		String modeStr = modeBuf.toString().trim();
		
		if (modeStr.length() < 2) {
			throw (RuntimeException) haxe.Exception.thrown("Expected mode specifier after '!'. Use !M, !m, !hm, or !mm");
		}
		
		String modeSpec = StringExt.charAt(modeStr, 1);
		
		// Cleared only by a matched case, so a null or unknown specifier reaches the throw below.
		boolean throwException = true;
		if (modeSpec != null) {
			switch (modeSpec) {
				case "M":
					throwException = false;
					this.mode = Mode.getMajorMode();
					break;
				case "m":
					throwException = false;
					if (modeStr.length() >= 3 && haxe.lang.Runtime.valEq(StringExt.charAt(modeStr, 2), "m")) {
						this.mode = Mode.getMelodicMinorMode();
					} else {
						this.mode = Mode.getMinorMode();
					}
					break;
				case "h":
					throwException = false;
					if (modeStr.length() >= 3 && haxe.lang.Runtime.valEq(StringExt.charAt(modeStr, 2), "m")) {
						this.mode = Mode.getHarmonicMinorMode();
					} else {
						throw (RuntimeException) haxe.Exception.thrown("Expected 'hm' for harmonic minor mode");
					}
					break;
				default:
					break;
			}
		}
		
		if (throwException) {
			throw (RuntimeException) haxe.Exception.thrown("Invalid mode specifier: " + modeSpec + ". Use !M, !m, !hm, or !mm");
		}
		
		return input;
	}
	
	/**
	 * An '&' turns on voice leading for its chord and for every chord after it, because the flag
	 * is never reset. A separator at the very end leaves input empty and adds nothing, so '1,'
	 * yields one chord.
	 */
	public Array<ChordThing> parse(String input) {
		Array<ChordThing> transformers = new Array<ChordThing>(new ChordThing[]{});
		boolean voiceLeading = false;
		String toparse;
		while (input.length() > 0) {
			Tuple2<String, String> result = parseSeparator(input);
			toparse = result._0;
			input = result._1;
		
			if (haxe.lang.Runtime.valEq(toparse, "&")) {
				voiceLeading = true;
			}
		
			if (input.length() > 0) {
				if (haxe.lang.Runtime.valEq(StringExt.charAt(input, 0), "!")) {
					input = this.parseMode(input);
				} else if (haxe.lang.Runtime.valEq(StringExt.charAt(input, 0), ">") || haxe.lang.Runtime.valEq(StringExt.charAt(input, 0), "<")) {
					input = this.parseTranspose(input);
				} else {
					Tuple2<String, String> itemResult = parseItem(input);
					toparse = itemResult._0;
					input = itemResult._1;
		
					ChordThing transformer = this.interpretItem(toparse);
		
					if (voiceLeading) {
						transformer.set_voice_leading();
					}
		
					transformers.push(transformer);
				}
			}
		}
	return transformers;
	}
	
	/**
	 * Numeric write path for the runtime. Only key is handled here, with the double narrowed by an
	 * int cast; other names go to the superclass.
	 */
	@Override
	public double __hx_setField_f(String field, double val, boolean handleProperties) {
		if (field != null) {
			switch (field) {
			
			case "key":
				this.key = (int) val;
				return val;
			default:
				break;
			}
		}
		return super.__hx_setField_f(field, val, handleProperties);
	}
	
	/**
	 * Boxed-value write path for the two fields; unknown names fall through to the superclass.
	 */
	@Override
	public Object __hx_setField(String field, Object val, boolean handleProperties) {
		if (field != null) {
			switch (field) {
			case "mode":
				this.mode = ((haxe.root.Mode) val);
				return val;
			case "key":
				this.key = haxe.lang.Runtime.toInt(val);
				return val;
			default:
				break;
			}
		}
		return super.__hx_setField(field, val, handleProperties);
	}
	
	/**
	 * Method names return a Closure bound to this instance, which the runtime later calls through
	 * __hx_invokeField.
	 */
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck,
			boolean handleProperties) {
		if (field != null) {
			switch (field) {
			case "parse":
				return new Closure(this, "parse");
			case "parseSeparator":
				return new Closure(this, "parseSeparator");
			case "parseItem":
				return new Closure(this, "parseItem");
			case "countOccurrences":
				return new Closure(this, "countOccurrences");
			case "parseBracket":
				return new Closure(this, "parseBracket");
			case "interpretItem":
				return new Closure(this, "interpretItem");
			case "parseTranspose":
				return new Closure(this, "parseTranspose");
			case "parseMode":
				return new Closure(this, "parseMode");
			case "mode":
				return this.mode;
			case "key":
				return this.key;
			default:
				break;
			}
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean isCheck) {
		if (field != null) {
			switch (field) {
			
			case "key":
				return this.key;
			default:
				break;
			}
		}
		return super.__hx_getField_f(field, throwErrors, isCheck);
	}
	
	/**
	 * Converts each boxed argument to its parameter type before calling the method with the
	 * matching name.
	 */
	@Override
	public Object __hx_invokeField(String field, Object[] args) {
		if (field != null) {
			switch (field) {
			case "parse":
				return this.parse(haxe.lang.Runtime.toString(args[0]));
			case "parseSeparator":
				return this.parseSeparator(haxe.lang.Runtime.toString(args[0]));
			case "parseItem":
				return this.parseItem(haxe.lang.Runtime.toString(args[0]));
			case "countOccurrences":
				return this.countOccurrences(haxe.lang.Runtime.toString(args[0]), haxe.lang.Runtime.toString(args[1]));
			case "parseBracket":
				return this.parseBracket(haxe.lang.Runtime.toString(args[0]));
			case "interpretItem":
				return this.interpretItem(haxe.lang.Runtime.toString(args[0]));
			case "parseTranspose":
				return this.parseTranspose(haxe.lang.Runtime.toString(args[0]));
			case "parseMode":
				return this.parseMode(haxe.lang.Runtime.toString(args[0]));
			default:
				break;
			}
		}
		return super.__hx_invokeField(field, args);
	}
	
	/**
	 * Adds this class's two field names before the superclass appends its own.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mode");
		baseArr.push("key");
		super.__hx_getFields(baseArr);
	}
}

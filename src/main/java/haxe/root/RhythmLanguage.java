package haxe.root;

/**
 * Reads a rhythm pattern, spaces ignored. A step symbol is ">" Ascending, "<" Descending, "="
 * Repeat, "c" FullChord, "r" Random, "s" RandomFromScale, "1" to "9" SpecificNote, "." Rest, "t"
 * TopNote, or "d" and a digit 1 to 7 for ScaleDegree. A pattern is either one or more step
 * symbols, e.g. ">.<=", or "k/n S" or "k/n+r S": k hits of symbol S spread over n steps and
 * rotated right by r, e.g. "5/8+2 c". Either may end in "%d", the number of times the pattern
 * plays in one chord (at least 1, 1 when left out).
 */
public class RhythmLanguage extends haxe.lang.HxObject
{
	public RhythmLanguage(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public RhythmLanguage()
	{
		haxe.root.RhythmLanguage.__hx_ctor__RhythmLanguage(this);
	}
	
	
	protected static void __hx_ctor__RhythmLanguage(haxe.root.RhythmLanguage __hx_this)
	{
	}
	
	
	public static final java.util.regex.Pattern STEP = java.util.regex.Pattern.compile("d[1-7]|[><=crs1-9.t]");
	
	public static final java.util.regex.Pattern EXPLICIT = java.util.regex.Pattern.compile("(?:" + STEP.pattern() + ")+");
	
	public static final java.util.regex.Pattern EUCLIDEAN = java.util.regex.Pattern.compile("(\\d{1,9})/(\\d{1,9})(?:\\+(\\d{1,9}))?(" + STEP.pattern() + ")");
	
	public static final java.util.regex.Pattern WITH_DENSITY = java.util.regex.Pattern.compile("(.*?)(?:%(\\d{1,9}))?");
	
	/**
	 * A pattern that does not read, or has density 0, gives a generator whose parseFailed() is
	 * true.
	 */
	public static haxe.root.IRhythmGenerator makeRhythmGenerator(java.lang.String pattern)
	{
		java.util.regex.Matcher whole = haxe.root.RhythmLanguage.WITH_DENSITY.matcher(pattern.replaceAll("\\s", ""));
		whole.matches();
		java.lang.String body = whole.group(1);
		int density = (whole.group(2) == null) ? 1 : java.lang.Integer.parseInt(whole.group(2));
		if (density < 1)
		{
			return new haxe.root.ParseFailedRhythmGenerator();
		}
		
		java.util.regex.Matcher euclidean = haxe.root.RhythmLanguage.EUCLIDEAN.matcher(body);
		if (euclidean.matches())
		{
			java.lang.Object rotation = (euclidean.group(3) == null) ? null : java.lang.Integer.parseInt(euclidean.group(3));
			return new haxe.root.BjorklundRhythmGenerator(java.lang.Integer.parseInt(euclidean.group(1)), java.lang.Integer.parseInt(euclidean.group(2)), haxe.root.RhythmLanguage.parseStep(euclidean.group(4)), density, rotation);
		}
		
		if (haxe.root.RhythmLanguage.EXPLICIT.matcher(body).matches())
		{
			haxe.root.Array<haxe.root.SelectorType> steps = new haxe.root.Array<haxe.root.SelectorType>(new haxe.root.SelectorType[]{});
			java.util.regex.Matcher step = haxe.root.RhythmLanguage.STEP.matcher(body);
			while (step.find())
			{
				steps.push(haxe.root.RhythmLanguage.parseStep(step.group()));
			}
			
			return new haxe.root.ExplicitRhythmGenerator(steps, density);
		}
		
		return new haxe.root.ParseFailedRhythmGenerator();
	}
	
	
	/**
	 * Takes one symbol that STEP matched.
	 */
	public static haxe.root.SelectorType parseStep(java.lang.String symbol)
	{
		switch (symbol.charAt(0))
		{
			case '>':
			{
				return haxe.root.SelectorType.Ascending;
			}
			
			case '<':
			{
				return haxe.root.SelectorType.Descending;
			}
			
			case '=':
			{
				return haxe.root.SelectorType.Repeat;
			}
			
			case 'c':
			{
				return haxe.root.SelectorType.FullChord;
			}
			
			case 'r':
			{
				return haxe.root.SelectorType.Random;
			}
			
			case 's':
			{
				return haxe.root.SelectorType.RandomFromScale;
			}
			
			case '.':
			{
				return haxe.root.SelectorType.Rest;
			}
			
			case 't':
			{
				return haxe.root.SelectorType.TopNote;
			}
			
			case 'd':
			{
				return haxe.root.SelectorType.ScaleDegree(symbol.charAt(1) - '0');
			}
			
			default:
			{
				return haxe.root.SelectorType.SpecificNote(symbol.charAt(0) - '0');
			}
			
		}
		
	}
	
	
}

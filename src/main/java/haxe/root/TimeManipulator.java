package haxe.root;

/**
 * The timing of a line: ticks per quarter note (PPQ), one chord's length in beats and the tempo.
 */
public class TimeManipulator extends haxe.lang.HxObject
{
	public TimeManipulator(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public TimeManipulator(int ppq, double chordDuration, double bpm)
	{
		haxe.root.TimeManipulator.__hx_ctor__TimeManipulator(this, ppq, chordDuration, bpm);
	}
	
	
	/**
	 * chordTicks is one chord's length in ticks: 960 PPQ and 4 beats give 3840.
	 */
	protected static void __hx_ctor__TimeManipulator(haxe.root.TimeManipulator __hx_this, int ppq, double chordDuration, double bpm)
	{
		__hx_this.ppq = ppq;
		__hx_this.chordDuration = chordDuration;
		__hx_this.bpm = bpm;
		__hx_this.chordTicks = ppq * chordDuration;
	}
	
	
	public int ppq;
	
	public double chordDuration;
	
	public double bpm;
	
	public double chordTicks;
	
	public int getPPQ()
	{
		return this.ppq;
	}
	
	
	public double getBPM()
	{
		return this.bpm;
	}
	
	
}

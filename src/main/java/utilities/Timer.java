package utilities;

public class Timer
{
	long startTime;
	public long runTime;

	public void start()
	{
		startTime = System.nanoTime();
	}

	public void stop()
	{
		// Milliseconds since the last start().
		runTime = (System.nanoTime() - startTime) / 1000000;
	}
}

/*
 * Checks that TaskTimer adds time per task name across repeated starts, prints totals in seconds
 * and leaves time after stop uncounted.
 */
package utilities;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TaskTimerTest
{
	@Test
	public void totalsAddUpPerNameAndPrintShowsThemInSeconds() throws Exception
	{
		TaskTimer timer = new TaskTimer();
		timer.start("a");
		Thread.sleep(50);
		timer.start("b");
		Thread.sleep(30);
		timer.start("a");
		Thread.sleep(50);
		timer.stop();
		// Task a ran twice for 50 ms, so its total is at least 100.
		assertTrue(timer.get("a") >= 100);
		assertTrue(timer.get("b") >= 30);

		// System.out is swapped for a buffer and restored in finally, so a failing print cannot
		// leave output redirected.
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try
		{
			timer.print();
		}
		finally
		{
			System.setOut(out);
		}
		String printed = captured.toString();
		// get gives milliseconds and print shows them divided by 1000.
		assertTrue(printed.contains("a\t" + timer.get("a") / 1000.0 + " seconds"));
		assertTrue(printed.contains("b\t" + timer.get("b") / 1000.0 + " seconds"));
	}

	@Test
	public void aPauseAfterStopIsNotCountedInTheStoppedTask() throws Exception
	{
		TaskTimer timer = new TaskTimer();
		timer.start("a");
		Thread.sleep(20);
		timer.stop();
		Thread.sleep(400);
		timer.start("b");
		Thread.sleep(20);
		timer.stop();
		assertTrue(timer.get("a") >= 20);
		// Staying under the 400 ms pause proves time after stop is not added to a.
		assertTrue(timer.get("a") < 400);
		assertTrue(timer.get("b") >= 20);
	}
}

/*
 * Sums elapsed time per task name in a map sorted by name, timing one task at a time: start first
 * stops any running task, and stop adds the timer's runTime to that name's total.
 */
package utilities;

import java.util.Map;
import java.util.TreeMap;

public class TaskTimer extends TreeMap<String, Long> 
{
	String currentTaskName;
	Timer currentTask = new Timer();
	
	public TaskTimer()
	{
		currentTaskName = "";
	}
	
	public void start(String taskName)
	{
		stop();
		currentTaskName = taskName;
		currentTask.start();
	}
	
	public void stop()
	{
		// An empty name means no task is running, so stop then does nothing.
		if(currentTaskName.length()>0)
		{
			currentTask.stop();
			Long time = get(currentTaskName);
			if(time == null)
			{
				time = 0L;
			}
			time += currentTask.runTime;
			put(currentTaskName, time);
			currentTaskName = "";
		}
	}
	
	public void print()
	{
		System.out.println("\n*** Task Timer ***");
		for(Map.Entry<String, Long> task : entrySet())
		{
			// Totals are divided by 1000, so a stored 1500 prints as 1.5 seconds.
			double seconds = task.getValue() / 1000.0;
			System.out.println(task.getKey() + "\t" + seconds + " seconds");
		}
		System.out.println();
	}
}

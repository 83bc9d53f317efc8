/*
 * Checks LocallyWeightedRegression: positions stay in input order, straight-line data comes back
 * unchanged, an outlier is pulled toward its neighbours and equal x values give their mean. It
 * also tests the weight and distance helpers directly.
 */
package utilities.math.statistics;

import static org.junit.Assert.*;

import org.junit.Test;

public class LocallyWeightedRegressionTest {

	@Test
	public void pointsOnALineComeBackOnItInInputOrder() {
		final double[] x = {3, 0, 6, 1, 7, 4, 2, 5};
		final double[] y = new double[x.length];
		for (int i = 0; i < x.length; i++) {
			y[i] = 2 * x[i] + 1;
		}

		final LocallyWeightedRegression loess = new LocallyWeightedRegression();
		// A copy is passed so the checks below compare against x exactly as built.
		loess.regress(x.clone(), y, 0.5);

		for (int i = 0; i < x.length; i++) {
			// Even with unsorted input, each position keeps its index and x in input order.
			assertEquals(i, loess.positions[i].index);
			assertEquals(x[i], loess.positions[i].x, 0);
			assertEquals(2 * x[i] + 1, loess.positions[i].normX, 1e-9);
		}
	}

	@Test
	public void aSpikeIsPulledTowardItsNeighbours() {
		final double[] x = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
		final double[] y = {0, 1, 2, 3, 4, 10, 6, 7, 8, 9};

		final LocallyWeightedRegression loess = new LocallyWeightedRegression();
		loess.regress(x, y, 0.5);

		// The 10 at x = 5 should land between the line value 5 and the spike.
		assertTrue(loess.positions[5].normX < 10);
		assertTrue(loess.positions[5].normX > 5);
	}

	@Test
	public void neighboursThatAllShareAnXGiveTheirMean() {
		final LocallyWeightedRegression loess = new LocallyWeightedRegression();
		// The first three points share x = 2 with y of 1, 2 and 3, whose mean is 2.
		loess.regress(new double[] {2, 2, 2, 3, 4, 5}, new double[] {1, 2, 3, 4, 5, 6}, 0.5);

		for (int i = 0; i < 3; i++) {
			assertEquals(2, loess.positions[i].normX, 1e-12);
		}
	}

	@Test
	public void tricubeWeightAndDistance() {
		assertEquals(1, LocallyWeightedRegression.calculateWeight(0), 0);
		// The weight is (1 - d^3)^3: at d = 0.5, 1 - 0.125 = 0.875, which is then cubed.
		assertEquals(Math.pow(0.875, 3), LocallyWeightedRegression.calculateWeight(0.5), 1e-12);
		assertEquals(0, LocallyWeightedRegression.calculateWeight(1), 0);
		// The distance from (0, 0) to (3, 4) is sqrt(9 + 16) = 5.
		assertEquals(5, LocallyWeightedRegression.calculateDistance(0, 0, 3, 4), 1e-12);
	}

}

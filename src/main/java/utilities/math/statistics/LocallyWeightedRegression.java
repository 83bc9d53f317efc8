/*
 * Smooths y against x by fitting a weighted straight line around each point and storing the fitted
 * value in that point's Position.normX. regress sets the shared fields n and k, then sort() orders
 * the points by x, then findNearestNeighbors() fits each point from its k nearest points by x.
 * Finally positions is put back into input order. sort() must run before findNearestNeighbors(),
 * because the neighbor search walks outward through x in sorted order.
 */
package utilities.math.statistics;

import java.util.Arrays;
import java.util.Comparator;

import utilities.math.ArrayOperations;

public class LocallyWeightedRegression {

	double[] x, y;
	double span;
	int n, k;

	double[][] distances;

	double[][]
			nearestNeighborsX,
			nearestNeighborsY;

	double[]  maxDistances;
	double[][]  weights;

	WeightedLeastSquares[] regressors;

	public Position[] positions;

	public void regress(final double[] x, final double[] y, final double span) {
		
		this.x = x;
		this.y = y;
		this.span = span;

		n = x.length;
		// The neighbor count includes the point itself; for example, n = 10 and span = 0.3 give k
		// = ceil(3.0) = 3.
		k = (int) Math.ceil(n * span);

		sort();

		findNearestNeighbors();

		// restore the original input order
		Arrays.sort(positions, new Comparator<Position>() {

			public int compare(final Position o1, final Position o2) {
				// index is the point's place in the input arrays before sorting.
				return o1.index - o2.index;
			}

		});

	}

	protected final void sort() {
		
		positions = new Position[n];

		for (int i = 0; i < n; i++) {
			positions[i] = new Position(x[i], y[i], i);
		}

		// Sorting by x lets neighbors be found by stepping outward from i. x and y are then
		// overwritten in sorted order, so the caller's arrays change.
		Arrays.sort(positions);

		for (int i = 0; i < n; i++) {
			
			positions[i].newIndex = i;
			
			x[i] = positions[i].x;
			y[i] = positions[i].y;
		}
		
	}

	protected void findNearestNeighbors() {

		final double[]
				nnx = new double[k], 
				nny = new double[k], 
				d   = new double[k];

		for (int i = 0; i < n; i++) {

			nnx[0] = x[i];
			nny[0] = y[i];
			d  [0] = 0;

			int
			prev = i - 1,
			next = i + 1;


			// Each step takes whichever unvisited side is closer in x, and takes prev on a tie, so
			// the distances in d never decrease.
			for (int j = 1; j < k; j++) {

				final int nearest;

				if (prev < 0) {

					nearest = next;
					
					d[j] = x[next] - x[i];

					next++;

				} else if (next >= n) {

					nearest = prev;
					
					d[j] = x[i] - x[prev];

					prev--;

				} else {
					
					final double
							dNext = x[next] - x[i],
							dPrev = x[i] - x[prev];

					if (dNext < dPrev) {

						nearest = next;
						
						d[j] = x[next] - x[i];

						next++;

					} else {

						nearest = prev;
						
						d[j] = x[i] - x[prev];

						prev--;
					}
				}

				nnx[j] = x[nearest];
				nny[j] = y[nearest];

			}			

			// Because the distances never decrease, the last neighbor is the farthest one, and
			// dividing by its distance scales d into 0 to 1.
			final double maxDistance = Math.abs(nnx[k - 1] - x[i]);

			// Every neighbor shares x[i], so there is no distance to scale by nor slope to fit:
			// the fitted value is the neighbors' mean.
			if (maxDistance == 0) {
				positions[i].normX = ArrayOperations.sum(nny) / k;
				continue;
			}
		
			for (int j = 0; j < k; j++) {
				d[j] /= maxDistance;
			}

			final double w[] = new double[k];

			for (int j = 0; j < k; j++) {
				// Tricube weighting gives 1 at distance 0 and 0 at distance 1, so the farthest
				// neighbor gets no weight.
				w[j] = calculateWeight(d[j]);
			}

			final WeightedLeastSquares regressor = new WeightedLeastSquares();

			regressor.regress(nny, nnx, w, 1);

			final double
			intercept = regressor.C[0],
			slope     = regressor.C[1];


			// The local line is evaluated at the point's own x.
			positions[i].normX = intercept + slope * x[i];

		}

	}

	public class Position implements Comparable<Position> {

		public double x, y, normX;

		public int index, newIndex;

		public Position(final double x, final double y, final int index) {

			this.x = x;
			this.y = y;

			this.index = index;
		}

		public int compareTo(final Position o) {
			return Double.compare(x, o.x);
		}

	}
	
	public static double calculateDistance(final double x0, final double y0, final double x1, final double y1) {
		return Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
	}

	// tricube weight function
	public static double calculateWeight(final double distance) {
		return Math.pow(1 - Math.abs(Math.pow(distance, 3)), 3);
	}

}

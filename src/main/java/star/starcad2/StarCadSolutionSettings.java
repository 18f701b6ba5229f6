/*
 * Read-only accessors for solver settings: relaxation factors for momentum, pressure, turbulence
 * and fluid and solid temperature, plus a robustness level, a solve order, an iteration limit and
 * a convergence level. Each getter reads one tagged property through the StarCadObject getters.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class StarCadSolutionSettings extends StarCadObject {

	private static final String _relaxMomentumTag     = "relaxMomentum";
	private static final String _relaxPressureTag     = "relaxPressure";
	private static final String _relaxTurbulenceTag   = "relaxTurbulence";
	private static final String _relaxTemperatureTag  = "relaxTemperature";
	private static final String _relaxSolidTemperatureTag  = "relaxSolidTemperature";
	private static final String _robustLevelTag       = "robustLevel";
	private static final String _solveOrderTag        = "solveOrder";
	private static final String _maxIterationsTag     = "maxIterations";
	private static final String _convergenceLevelTag  = "convergenceLevel";
	
	public StarCadSolutionSettings(ClientServerObjectKey key) {
		super(key);
	}
	
	public ValueWithUnit getRelaxMomentum() {
		return getValueWithUnit(_relaxMomentumTag);
	}
	
	public ValueWithUnit getRelaxPressure() {
		return getValueWithUnit(_relaxPressureTag);
	}
	
	public ValueWithUnit getRelaxTurbulence() {
		return getValueWithUnit(_relaxTurbulenceTag);
	}
	
	/**
	 * The fluid temperature factor is stored under the plain "relaxTemperature" key. The solid
	 * temperature factor has its own key.
	 */
	public ValueWithUnit getRelaxFluidTemperature() {
		return getValueWithUnit(_relaxTemperatureTag);
	}

	public ValueWithUnit getRelaxSolidTemperature() {
		return getValueWithUnit(_relaxSolidTemperatureTag);
	}
	
	/**
	 * The integer settings come from getInt and are returned as Integer.
	 */
	public Integer getRobustLevel() {
		return getInt(_robustLevelTag);
	}
	
	/**
	 * Reads the "solveOrder" key.
	 */
	public Integer getSolverOrder() {
		return getInt(_solveOrderTag);
	}
	
	public Integer getMaxIterataions() {
		return getInt(_maxIterationsTag);
	}
	
	public ValueWithUnit getConvergenceLevel() {
		return getValueWithUnit(_convergenceLevelTag);
	}
}

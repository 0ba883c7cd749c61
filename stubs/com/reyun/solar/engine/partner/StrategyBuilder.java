// Stand-in for the SolarEngine analytics SDK's partner reporting strategy (a service, not rebuilt):
// only handed along with an event model, so it carries nothing.
package com.reyun.solar.engine.partner;

public class StrategyBuilder {
}

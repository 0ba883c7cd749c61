// Stand-in for a SolarEngine analytics SDK event model (a service, not rebuilt): the app only
// creates it and hands it to the SDK, so it carries no fields of its own.
package com.reyun.solar.engine.infos;

public class SEAppAchieveLevelModel {
}

package com.valhalla.config.models

/** Valhalla config: limits of a motor costing (auto, taxi, truck) left at the engine's defaults. */
class ServiceLimitsAuto

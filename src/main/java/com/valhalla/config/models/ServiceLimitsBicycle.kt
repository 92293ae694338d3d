package com.valhalla.config.models

/** Valhalla config: limits of a costing (bicycle, bikeshare, motor_scooter, motorcycle, transit) left at the engine's defaults. */
class ServiceLimitsBicycle

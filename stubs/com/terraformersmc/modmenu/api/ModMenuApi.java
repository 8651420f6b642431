package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's entry point: a mod that offers a config screen. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}

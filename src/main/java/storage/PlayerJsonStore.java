/*
 * Wraps one Gson instance used in both directions; fromJson builds a new PlayerData from the
 * JSON's matching field names.
 */
package storage;

import com.google.gson.Gson;

import model.PlayerData;

/**
 * Turns a player into JSON and back.
 */
public final class PlayerJsonStore {

  public final Gson gson = new Gson();

  public String toJson(PlayerData playerData) {
    return gson.toJson(playerData);
  }

  public PlayerData fromJson(String json) {
    return gson.fromJson(json, PlayerData.class);
  }
}

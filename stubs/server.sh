#!/usr/bin/env bash
# Stand-in for the company's MySQL server: starts this machine's MariaDB, creates database
# tracking_db and user tracking_user with the password in conexion_mysql.java, and loads the
# tables of stubs/tracking_db.sql. Running it again changes nothing.
set -e
cd "$(dirname "$0")"
mariadb-admin ping >/dev/null 2>&1 || service mariadb start >/dev/null
for i in $(seq 30); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS tracking_db;
CREATE USER IF NOT EXISTS 'tracking_user'@'%' IDENTIFIED BY 'DB_PASSWORD_PLACEHOLDER';
GRANT ALL PRIVILEGES ON tracking_db.* TO 'tracking_user'@'%';
SQL
mariadb tracking_db < tracking_db.sql
